/*
 * Builds, by reflection, the ordered list of property bindings a Kotlin type adapter uses to read
 * a class from JSON. Bindings are generated lazily on first access to bindings or isValid.
 * Generation rejects abstract, inner, local and object classes, pairs each member property with a
 * same-named constructor parameter, finds its SerializedName on the property, the parameter or a
 * field in the class hierarchy, and asks Gson for an adapter for its type. The list holds the
 * constructor parameters in order, with null for optional parameters that have no property,
 * followed by the remaining writable properties.
 */
package com.meetme.gson.adapters.kotlin

import com.google.gson.annotations.SerializedName
import com.meetme.gson.adapters.kotlin.KotlinTypeAdapter.Binding
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaType

/**
 * Bindings between the constructor parameters and properties of a Kotlin class, used by the
 * Kotlin type adapter to deserialize it.
 */
internal class DeserializationBinder<T : Any>(
    private val isStrict: Boolean,
    val gson: Gson,
    val type: TypeToken<T>,
    val rawTypeKotlin : KClass<T>,
    val constructor: KFunction<T>
) {
    /**
     * The size check holds for any list, so reading isValid serves to force binding generation,
     * and the exceptions thrown by generateBindings surface here.
     */
    private val isValidLazy = lazy { bindings.size >= 0 }

    private val bindingsLazy = lazy { generateBindings() }

    val isValid get() = isValidLazy.value

    val bindings: List<Binding<T, Any?>?> get() = bindingsLazy.value

    private fun generateBindings(): List<Binding<T, Any?>?> {
        val rawType = type.rawType

        when {
            rawTypeKotlin.isAbstract -> throw IllegalArgumentException("Cannot serialize abstract class ${rawType.name}")

            rawTypeKotlin.isInner -> throw IllegalArgumentException("Cannot serialize inner class ${rawType.name}")

            rawType.isLocalClass -> throw IllegalArgumentException("Cannot serialize local class or object expression ${rawType.name}")

            rawTypeKotlin.objectInstance != null -> throw IllegalArgumentException("Cannot serialize object declaration ${rawType.name}")

            else -> Unit
        }

        val params = constructor.parameters.associateBy { it.name }
        // Fields of the whole class hierarchy are gathered only if some property and its parameter
        // both lack SerializedName.
        val otherFields by lazy { (rawType as Class<Any?>).allFieldsByName }

        constructor.isAccessible = true

        val propertyIndex = mutableMapOf<String, Binding<T, Any?>>()
        rawTypeKotlin.memberProperties.forEach { property ->
            val param = params[property.name]
            // Transient properties get no binding, so a matching constructor parameter must have a
            // default value to be left out.
            if (Modifier.isTransient(property.javaField?.modifiers ?: 0)) {
                if (param != null && !param.isOptional) {
                    throw IllegalArgumentException("No default value for transient constructor $param")
                }
                return@forEach
            }

            if (param != null && param.type != property.returnType) {
                throw IllegalArgumentException(
                    "'${property.name}' has a constructor parameter of type ${param.type} but a property of type ${property.returnType}."
                )
            }

            // SerializedName is taken from the property first, then from the constructor
            // parameter, then from a same-named field in the hierarchy.
            var annotation: SerializedName? = property.annotations.filterIsInstance<SerializedName>().firstOrNull()

            if (annotation == null && param != null) {
                annotation = param.annotations.filterIsInstance<SerializedName>().firstOrNull()
            }

            if (annotation == null) {
                val otherField = otherFields[property.name]
                if (otherField != null) {
                    annotation = otherField.getAnnotation(SerializedName::class.java)
                }
            }

            // A read-only property without a constructor parameter cannot be set, so it is
            // dropped, or rejected in strict mode when it is annotated.
            if (property !is KMutableProperty1<*, *> && param == null) {
                if (isStrict && annotation != null) {
                    throw IllegalArgumentException("Non-constructor, annotated field '$property' must be mutable (var)")
                } else {
                    return@forEach  //skip non-constructor property
                }
            }

            // Only annotated properties without a constructor parameter are opened for reflective
            // access here.
            if (param == null && annotation != null) {
                try {
                    property.isAccessible = true
                } catch (e: Error) {
                    throw NoSuchFieldError("Unable to access member property's backing field for '$property': $e.\nThis could be caused by Proguard renaming a data class's backing fields.")
                }
            }

            val name = annotation?.value ?: property.name
            val alternate = annotation?.alternate ?: emptyArray()
            val resolvedTarget: Type
            // If the type cannot be resolved, an annotated property fails the whole class, while
            // an unannotated one is skipped without error.
            try {
                resolvedTarget = resolveType(type, rawType, property.returnType.javaType)
            } catch (e: Error) {
                if (annotation != null) {
                    throw e
                } else {
                    return@forEach
                }
            }
            @Suppress("UNCHECKED_CAST")
            val adapter = gson.getAdapter(TypeToken.get(resolvedTarget)) as TypeAdapter<Any?>

            @Suppress("UNCHECKED_CAST")
            propertyIndex[property.name] = Binding(
                name, adapter,
                (property as KProperty1<T, Any?>),
                param, rawType.simpleName, alternate.toList()
            )
        }

        val bindingList = mutableListOf<Binding<T, Any?>?>()
        // Example: a constructor (a: Int, b: Int = 0) with properties a and var c, where b has no
        // property, yields [a, null, c].
        for (param in constructor.parameters) {
            // Removing each matched binding leaves only non-constructor properties in the index
            // for the final append.
            val binding = propertyIndex.remove(param.name)
            if (binding == null && !param.isOptional) {
                throw IllegalArgumentException("No property for required constructor $param")
            }
            // An optional parameter without a property keeps its position as null
            bindingList.add(binding)
        }

        //Append the remaining non-constructor properties to the bindings list
        bindingList.addAll(propertyIndex.values)
        return bindingList
    }

    /**
     * Resolves the type of a property declared in [contextRawType]; the type is currently returned unchanged.
     *
     * @param context the type being deserialized
     * @param contextRawType the raw class of [context]
     * @param toResolve the property type to resolve
     */
    fun <S: Any> resolveType(context: TypeToken<S>, contextRawType: Class<in S>, toResolve: Type): Type {
        return toResolve
    }
}
