/* Stand-in for Glide's obfuscated com.bumptech.glide.load.c_2, what an option.OptionEncoder returns
 * for given options. No member of it is called. */
package com.bumptech.glide.load;

public class c_2 {
}
