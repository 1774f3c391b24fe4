package com.aa.swipe.tutorial

import com.aa.swipe.base.viewmodel.BaseViewModel

/**
 * Both titles default to null, so callers may pass only the graphic and copy.
 */
class TemplateViewModel(
    val graphicResourceId: Int,
    val copy: String,
    val topTitle: String? = null,
    val bottomTitle: String? = null
) : BaseViewModel()
