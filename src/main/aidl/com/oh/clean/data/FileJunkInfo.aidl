package com.oh.clean.data;

parcelable FileJunkInfo;
