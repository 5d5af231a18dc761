package com.oh.clean.data;

parcelable AppStorageInfo;
