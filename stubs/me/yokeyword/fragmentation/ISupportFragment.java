// Stand-in for the Fragmentation library, which no registry here serves.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
