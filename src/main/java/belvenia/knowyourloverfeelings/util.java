package belvenia.knowyourloverfeelings;

/**
 * The pictures that Home's grid shows; addnametoimage gets the index of the tapped one.
 */
public class util {
    static int[] images = {
            R.drawable.pic,
            R.drawable.pic1,
            R.drawable.pic3,
            R.drawable.pic4,
    };
}
