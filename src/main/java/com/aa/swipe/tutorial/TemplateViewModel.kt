/*
 * Holds one tutorial page's graphic resource id, copy text and optional titles.
 */
package com.aa.swipe.tutorial

import app.base.viewmodel.BaseViewModel

class TemplateViewModel(
    val graphicResourceId: Int,
    val copy: String,
    val topTitle: String? = null,
    val bottomTitle: String? = null
) : BaseViewModel()
