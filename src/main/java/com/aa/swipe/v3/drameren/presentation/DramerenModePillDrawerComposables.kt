/*
 * Holds fixed composable lambdas for the mode pill drawer: one drag handle and four drawer bodies.
 * The handle is an empty Spacer. Its dimensions come from the dragHandle padding and size values,
 * and it gets a circular Quaternary-colored fill. Each drawer lambda calls rememberDrawerModel
 * with a DramerenGender and a first name, then passes the resulting model and the same first name
 * to drawerContent with onClear set to null. No state is shared between the lambdas.
 */
package com.aa.swipe.v3.drameren.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.drameren.DramerenGender
import app.design.tokens.DesignTokens

/**
 * Composable lambdas for the mode pill drawer: the drag handle and the drawer content for each
 * [DramerenGender] value.
 */
internal object DramerenModePillDrawerComposables {
    val lambda1 =
        @Composable
        {
            // Padding comes before size and background in the chain, so the top and bottom gaps
            // lie outside the colored area. Only the width-by-height box gets filled and clipped
            // to CircleShape.
            Spacer(
                modifier =
                    Modifier
                        .padding(
                            top = dragHandleTopPadding,
                            bottom = dragHandleBottomPadding,
                        ).size(
                            width = dragHandleWidth,
                            height = dragHandleHeight,
                        ).background(
                            color = DesignTokens.Color2.OnBackground.Quaternary,
                            shape = CircleShape,
                        ),
            )
        }

    /**
     * There is one lambda per DramerenGender value. Only sexuality changes between lambda2 and
     * lambda5, so differences in the drawer come from that value alone.
     */
    val lambda2 =
        @Composable
        {
            // The first name given to rememberDrawerModel is repeated for drawerContent, so the
            // model and the content receive the same value.
            drawerContent(
                model =
                    rememberDrawerModel(
                        sexuality = DramerenGender.HeterosexualMale,
                        firstName = "Alexander",
                    ),
                firstName = "Alexander",
                onClear = null,
            )
        }

    val lambda3 =
        @Composable
        {
            // The same call with HeterosexualFemale passed to rememberDrawerModel.
            drawerContent(
                model =
                    rememberDrawerModel(
                        sexuality = DramerenGender.HeterosexualFemale,
                        firstName = "Alexander",
                    ),
                firstName = "Alexander",
                onClear = null,
            )
        }

    val lambda4 =
        @Composable
        {
            // Passes HomosexualMale; the first name and the null onClear are unchanged.
            drawerContent(
                model =
                    rememberDrawerModel(
                        sexuality = DramerenGender.HomosexualMale,
                        firstName = "Alexander",
                    ),
                firstName = "Alexander",
                onClear = null,
            )
        }

    val lambda5 =
        @Composable
        {
            // Passes HomosexualFemale, with every other argument identical to the previous three
            // drawer lambdas.
            drawerContent(
                model =
                    rememberDrawerModel(
                        sexuality = DramerenGender.HomosexualFemale,
                        firstName = "Alexander",
                    ),
                firstName = "Alexander",
                onClear = null,
            )
        }
}
