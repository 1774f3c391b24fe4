/*
 * Declares twenty-three callbacks, onPhotoCount0 through onPhotoCount22, each taking the photo
 * count as an Int.
 */
package app.consent.state

/**
 * Callbacks that each receive the current number of photos.
 */
interface PhotoCountListener {
    /**
     * None of these methods has a default body, so every implementer must override all
     * twenty-three.
     */
    fun onPhotoCount0(numberOfPhotos: Int)

    fun onPhotoCount1(numberOfPhotos: Int)

    fun onPhotoCount2(numberOfPhotos: Int)

    fun onPhotoCount3(numberOfPhotos: Int)

    fun onPhotoCount4(numberOfPhotos: Int)

    fun onPhotoCount5(numberOfPhotos: Int)

    fun onPhotoCount6(numberOfPhotos: Int)

    fun onPhotoCount7(numberOfPhotos: Int)

    fun onPhotoCount8(numberOfPhotos: Int)

    fun onPhotoCount9(numberOfPhotos: Int)

    fun onPhotoCount10(numberOfPhotos: Int)

    fun onPhotoCount11(numberOfPhotos: Int)

    fun onPhotoCount12(numberOfPhotos: Int)

    fun onPhotoCount13(numberOfPhotos: Int)

    fun onPhotoCount14(numberOfPhotos: Int)

    fun onPhotoCount15(numberOfPhotos: Int)

    fun onPhotoCount16(numberOfPhotos: Int)

    fun onPhotoCount17(numberOfPhotos: Int)

    fun onPhotoCount18(numberOfPhotos: Int)

    fun onPhotoCount19(numberOfPhotos: Int)

    fun onPhotoCount20(numberOfPhotos: Int)

    fun onPhotoCount21(numberOfPhotos: Int)

    /**
     * This interface does not tie a callback's numeric suffix to the numberOfPhotos value passed
     * to it.
     */
    fun onPhotoCount22(numberOfPhotos: Int)
}
