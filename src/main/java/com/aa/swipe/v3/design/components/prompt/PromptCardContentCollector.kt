package com.aa.swipe.v3.design.components.prompt
