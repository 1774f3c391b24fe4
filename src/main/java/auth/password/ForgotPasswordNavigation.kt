package auth.password

import androidx.navigation.NavController

/**
 * 패스워드 재설정 요청 화면으로 이동.
 */
fun NavController.addForgotPasswordRoute() {
    // Must match the route registered for this screen in the nav graph.
    navigate("forgot_password")
}
