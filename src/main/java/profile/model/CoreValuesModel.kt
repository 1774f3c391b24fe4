package profile.model

data class CoreValuesModel(
    val title: String = "",
    val coreValues: cu.c_2<CoreValueModel> = cu.a_2.a(),
    override val analyticsType: Int = 15,
) : CarouselItem
