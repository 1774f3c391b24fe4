/*
 * A documented marker annotation kept only in source, so the compiler discards it; it may tag
 * properties, fields, parameters, type parameters, types, type aliases and functions.
 */
package io.wondrous.sns.api.model.profile

@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@Target(
        AnnotationTarget.PROPERTY,
        AnnotationTarget.FIELD,
        AnnotationTarget.LOCAL_VARIABLE,
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.TYPE_PARAMETER,
        AnnotationTarget.TYPE,
        AnnotationTarget.TYPEALIAS,
        AnnotationTarget.FUNCTION
)
internal annotation class ApiGender {
    companion object
}
