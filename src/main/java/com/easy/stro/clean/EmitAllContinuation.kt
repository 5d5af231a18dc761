package com.easy.stro.clean
