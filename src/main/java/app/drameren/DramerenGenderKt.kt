package app.drameren

// Maps each gender to its string name, e.g. "maleHeterosexual".
fun DramerenGender.toApiName(): String {
    // Exhaustive when without else: a new DramerenGender value fails compilation here.
    return when (this) {
        DramerenGender.HeterosexualMale -> "maleHeterosexual"
        DramerenGender.HomosexualMale -> "maleHomosexual"
        DramerenGender.HeterosexualFemale -> "femaleHeterosexual"
        DramerenGender.HomosexualFemale -> "femaleHomosexual"
    }
}
