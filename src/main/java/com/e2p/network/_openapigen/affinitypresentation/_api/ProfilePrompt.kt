/*
 * Holds one prompt as a serializable value: a required integer id, optional text and an optional
 * category id. Equality, hashing and the text form use all three fields.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
public class ProfilePrompt @JvmOverloads constructor(
  public val promptId: Int,
  public val prompt: String? = null,
  public val categoryId: Int? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfilePrompt) return false

    if (promptId != other.promptId) return false
    if (prompt != other.prompt) return false
    if (categoryId != other.categoryId) return false

    return true
  }

  override fun hashCode(): Int {
    // Starts from promptId's hash, then adds each nullable field as 31 * result plus its hash,
    // with 0 for null.
    var result = promptId.hashCode()
    result = 31 * result + (prompt?.hashCode() ?: 0)
    result = 31 * result + (categoryId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = """ProfilePrompt(promptId=$promptId, prompt=$prompt, categoryId=$categoryId)""".trimMargin()}
