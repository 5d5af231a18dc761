package com.easy.stro.clean

public interface SelectBuilder<in R>
