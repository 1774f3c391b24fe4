package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.lifecycle.compose.placeholder
