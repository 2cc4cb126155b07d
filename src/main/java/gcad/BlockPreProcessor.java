package gcad;

import java.io.IOException;

import javax.swing.JFrame;

/**
 * Tool → Preprocess for blocks: PreProcessor's loop on the blocks files of every version, which
 * writes SRC/<v>_blocks/<v>_blocks.txt.
 */
public class BlockPreProcessor {

    public boolean preProcessBlock(JFrame fr, String rename) throws IOException {
        return new PreProcessor().preProcess(fr, rename, "blocks", "blocks");
    }
}
