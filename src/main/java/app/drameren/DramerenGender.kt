package app.drameren

/**
 * The gender and orientation a drameren-mode member is matched under; toApiName gives the wire name.
 */
enum class DramerenGender {
    HeterosexualMale,
    HomosexualMale,
    HeterosexualFemale,
    HomosexualFemale,
}
