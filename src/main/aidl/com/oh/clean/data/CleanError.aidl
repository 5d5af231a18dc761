package com.oh.clean.data;

parcelable CleanError;
