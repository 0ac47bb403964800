package com.midevan.apiserver

/** Every part's routes: a part adds its <Part>Routes object here, one line. */
val routeParts: List<PartRoutes> = listOf(
    CommonRoutes,
    BlogRoutes,
    LiveRoutes,
    HomeRoutes,
    DialogsRoutes,
)
