package com.easy.stro.clean

/** Source of the user's consent answer (ConsentState.Config.provider). */
interface ConsentProvider
