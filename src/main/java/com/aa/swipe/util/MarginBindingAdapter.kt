package com.aa.swipe.util
