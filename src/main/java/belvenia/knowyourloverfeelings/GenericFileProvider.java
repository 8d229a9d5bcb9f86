/*
 * Reuses the support FileProvider unchanged under its own class name, so it can be declared as a
 * distinct provider.
 */
package belvenia.knowyourloverfeelings;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
