package com.easy.stro.clean

import java.io.IOException

public object ConnectInterceptor : HttpInterceptor {
  @Throws(IOException::class)
  override fun intercept(chain: HttpInterceptor.Chain): HttpResponse {
    val realChain = chain as RealInterceptorChain
    val request = realChain.request
    val transmitter = realChain.transmitter
    val doExtensiveHealthChecks = request.method != "GET" // 非get请求
    // Under the lock, this refuses a released transmitter or one whose previous exchange is still
    // open.
    synchronized(transmitter.lock) {
      check(!transmitter.noMoreExchanges) { "released" }
      check(transmitter.exchange == null) {
        "cannot make a new request because the previous response is still open: please call response.close()"
      }
    }
    val exchangeFinder = transmitter.exchangeFinder!!
    val client = transmitter.client
    // 找到合适的ExchangeCodec对象
    val exchangeCodec = try {
      exchangeFinder.findHealthyConnection(
          realChain.connectTimeout,
          realChain.readTimeout,
          realChain.writeTimeout,
          client.pingIntervalMillis,
          client.retryOnConnectionFailure,
          doExtensiveHealthChecks
      ).newCodec(client, realChain)
    } catch (e: RouteException) {
      // Every failure is recorded on the finder before it propagates. A plain IOException is
      // wrapped, so callers only see RouteException.
      exchangeFinder.trackFailure()
      throw e
    } catch (e: IOException) {
      exchangeFinder.trackFailure()
      throw RouteException(e)
    }
    val exchange = Exchange(
        transmitter, transmitter.call, transmitter.eventListener, transmitter.exchangeFinder!!, exchangeCodec
    )
    // The new exchange is published under the same lock, with both done flags reset.
    synchronized(transmitter.lock) {
      transmitter.exchange = exchange
      transmitter.exchangeRequestDone = false
      transmitter.exchangeResponseDone = false
    }
    // The rest of the chain runs with this exchange attached.
    return realChain.proceed(request, transmitter, exchange)
  }
}
