/*
 * An IOException subclass that carries no message or cause of its own.
 */
package com.easy.stro.clean

import java.io.IOException

class FileIoException : IOException()
