package com.easy.stro.clean

/** The request settings a ServiceHost runs with. */
interface RequestSettings
