/*
 * Stacks the player bar above the player sheet footer, each in its own themed surface. As an
 * AnimatedVisibilityScope extension, it can only be called from AnimatedVisibility content such as
 * PlayerSheetVisibility.
 */
package com.brivotor.core

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.di.playerSheetFooter
import app.ui.compose.ThemedSurface

@Composable
fun AnimatedVisibilityScope.PlayerSheetContent(
    mainActivity: MainActivity
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ThemedSurface {
            MainScreenContent(mainActivity = mainActivity)
        }
        ThemedSurface(Content = playerSheetFooter)
    }
}
