// Stand-in for BouncyCastle's RecipientId under the name the recovered code uses.
package x7;

public interface s_2 {
}
