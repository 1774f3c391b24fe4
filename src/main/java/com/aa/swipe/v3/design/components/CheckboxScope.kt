/*
 * Empty receiver object that groups the checkbox variants as CheckboxScope.Simple and
 * CheckboxScope.WithLabel.
 */
package com.aa.swipe.v3.design.components

object CheckboxScope
