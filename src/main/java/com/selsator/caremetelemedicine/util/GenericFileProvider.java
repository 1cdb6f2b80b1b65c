/*
 * Subclasses FileProvider unchanged, adding no behaviour or state of its own.
 */
package com.selsator.caremetelemedicine.util;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
