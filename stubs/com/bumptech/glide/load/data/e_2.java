// Stand-in for Glide's DataFetcher under the name the app's merged ComponentHolder uses.
package com.bumptech.glide.load.data;

public interface e_2 {
}
