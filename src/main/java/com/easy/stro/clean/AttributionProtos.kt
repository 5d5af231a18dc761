package com.easy.stro.clean

/**
 * The attribution records that are stored as JSON (ProtoJsonFormat) in the "ohads_arkengine_data"
 * store: Adjust's attribution, the install referrer, and the attribution read back from them.
 * Each message keeps its set fields by JSON name, in declaration order; unset fields read as
 * their default ("" / 0 / false) and are not printed.
 */
object AttributionProtos {

    abstract class Message(val fieldNames: List<String>, values: Map<String, Any>) {
        /** The set fields, in declaration order. */
        val fields: LinkedHashMap<String, Any> = LinkedHashMap<String, Any>().apply {
            for (name in fieldNames) values[name]?.let { put(name, it) }
        }

        protected fun string(name: String): String = fields[name] as? String ?: ""
        protected fun long(name: String): Long = (fields[name] as? Number)?.toLong() ?: 0L
        protected fun bool(name: String): Boolean = fields[name] as? Boolean ?: false
    }

    abstract class Builder<M : Message>(val fieldNames: List<String>) {
        val values = HashMap<String, Any>()

        /** Sets a field by JSON name; a name the message does not have is ignored. */
        fun setField(name: String, value: Any?): Builder<M> {
            if (name in fieldNames && value != null) values[name] = value
            return this
        }

        abstract fun build(): M
    }

    private val ADJUST_FIELDS = listOf(
        "trackerToken", "trackerName", "network", "campaign", "adgroup", "creative",
        "clickLabel", "adid", "costType", "costAmount", "costCurrency"
    )

    /** The attribution read back from a stored Adjust attribution. */
    class Attribution(values: Map<String, Any>) : Message(ADJUST_FIELDS, values) {
        val network: String get() = string("network")

        class Builder : AttributionProtos.Builder<Attribution>(ADJUST_FIELDS) {
            override fun build() = Attribution(values)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    /** Adjust's attribution as it is stored. */
    class AdjustInfo(values: Map<String, Any>) : Message(ADJUST_FIELDS, values) {
        val network: String get() = string("network")

        class Builder : AttributionProtos.Builder<AdjustInfo>(ADJUST_FIELDS) {
            fun setTrackerToken(v: String?) = apply { setField("trackerToken", v) }
            fun setTrackerName(v: String?) = apply { setField("trackerName", v) }
            fun setNetwork(v: String?) = apply { setField("network", v) }
            fun setCampaign(v: String?) = apply { setField("campaign", v) }
            fun setAdgroup(v: String?) = apply { setField("adgroup", v) }
            fun setCreative(v: String?) = apply { setField("creative", v) }
            fun setClickLabel(v: String?) = apply { setField("clickLabel", v) }
            fun setAdid(v: String?) = apply { setField("adid", v) }
            fun setCostType(v: String?) = apply { setField("costType", v) }
            fun setCostAmount(v: String?) = apply { setField("costAmount", v) }
            fun setCostCurrency(v: String?) = apply { setField("costCurrency", v) }
            override fun build() = AdjustInfo(values)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    private val REFERRER_FIELDS = listOf("referrerUrl", "referrerClickTime", "appInstallTime", "instantExperienceLaunched")

    /** The Play Store install referrer as it is stored. */
    class ReferrerInfo(values: Map<String, Any>) : Message(REFERRER_FIELDS, values) {
        val referrerUrl: String get() = string("referrerUrl")
        val referrerClickTime: Long get() = long("referrerClickTime")
        val appInstallTime: Long get() = long("appInstallTime")
        val instantExperienceLaunched: Boolean get() = bool("instantExperienceLaunched")

        class Builder : AttributionProtos.Builder<ReferrerInfo>(REFERRER_FIELDS) {
            fun setReferrerUrl(v: String?) = apply { setField("referrerUrl", v) }
            fun setReferrerClickTime(v: Long) = apply { if (v != 0L) setField("referrerClickTime", v) }
            fun setAppInstallTime(v: Long) = apply { if (v != 0L) setField("appInstallTime", v) }
            fun setInstantExperienceLaunched(v: Boolean) = apply { if (v) setField("instantExperienceLaunched", v) }
            override fun build() = ReferrerInfo(values)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }
}
