package com.meetme.util.annotation

/**
 * Marks a class that tests may mock (no file held it; written from its uses). It has no effect on the
 * built code.
 */
@Target(AnnotationTarget.CLASS)
annotation class Mockable
