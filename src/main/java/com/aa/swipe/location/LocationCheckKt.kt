package com.aa.swipe.location
