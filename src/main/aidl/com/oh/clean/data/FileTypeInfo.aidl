package com.oh.clean.data;

parcelable FileTypeInfo;
