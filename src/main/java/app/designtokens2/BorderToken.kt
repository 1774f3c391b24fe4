package app.designtokens2

class BorderToken {
    /**
     * The border color.
     */
    val color: ColorToken

    /**
     * The border width.
     */
    val width: BorderWidthToken

    /**
     * The border style.
     */
    val style: BorderStyle

    /**
     * There is no unspecified factory here. The empty companion only lets extensions attach
     * factories.
     */
    constructor(color: ColorToken, width: BorderWidthToken, style: BorderStyle) {
        this.color = color
        this.width = width
        this.style = style
    }

    companion object BorderTokenFactory
}
