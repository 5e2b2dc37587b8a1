package com.belderex.ui.appbar
