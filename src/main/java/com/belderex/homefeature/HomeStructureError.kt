package com.belderex.homefeature

/** Reported when the core data brings no home page structure and the default home page is used. */
class HomeStructureError : Exception("Home page structure is missing")
