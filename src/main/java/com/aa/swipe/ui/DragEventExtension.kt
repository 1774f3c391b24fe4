package com.aa.swipe.ui
