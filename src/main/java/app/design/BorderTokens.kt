/*
 * Declares a composable lookup from a border role to a DALBorder.
 */
package app.design

import styling.DALBorder
import com.e2p.dal.BorderRole
import androidx.compose.runtime.Composable

interface BorderTokens {
    @Composable
    fun borderFor(role: BorderRole): DALBorder
}
