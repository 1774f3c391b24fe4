/*
 * Six decoration kinds; their declaration order fixes each ordinal value.
 */
package com.aa.swipe.user.decoration

enum class UserDecorationType {
    ExperienceIcon,
    NameAndAge,
    Title,
    Roots,
    Distance,
    Education;
}
