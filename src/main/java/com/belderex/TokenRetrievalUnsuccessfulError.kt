/*
 * Exception with a fixed message reporting that a token could not be retrieved.
 */
package com.belderex

class TokenRetrievalUnsuccessfulError : Exception("Token could not be retrieved")
