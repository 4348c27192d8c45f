/*
 * Empty class in the Theme model package, with no members.
 */
package com.ellaro.base.model;

public /* synthetic */ class Theme_$$ExternalSynthetic0 {
}
