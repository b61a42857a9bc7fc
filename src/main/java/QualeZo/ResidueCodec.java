/*
 * Reads, writes and expands a compact header for partitioned vector decoding, then uses it to
 * decode sample blocks through codebooks. read parses the bit layout that write produces into a
 * DecoderState, returning null when counts or codebook indices are out of range. setup combines
 * that state with the decoder's codebooks into a SceneState holding per-class codebook maps and a
 * classification table. decodeVectors, decodeVectorsFlat and decodeSelected then walk stages and
 * partitions, reading classifications from the stream and decoding partition vectors into the
 * channel arrays. The static decoders share scratch buffers and are synchronized on the class,
 * which serializes use of those buffers.
 */
package QualeZo;

class ResidueCodec extends ResidueBase {
  @Override void write(final Object vc,final BitStream os) {
    final DecoderState b=(DecoderState)vc;
    // The layout is three 24-bit fields, a 6-bit class count, an 8-bit codebook index, then one
    // mask per class and the codebook list; read must consume them in this same order.
    os.write(b.blockCount,24);
    os.write(b.dcPredictor,24);
    // restartCounter and scanStart are stored minus one, so the 6-bit field covers 1 to 64
    // classes.
    os.write(b.restartCounter-1,24);
    os.write(b.scanStart-1,6);
    os.write(b.bitBuffer,8);
    int acc=0;
    for(int i=0;i<b.scanStart;++i){
      final int v=b.zigzag[i];
      // Masks wider than 3 bits are split into the low 3 bits, a 1 flag and the next 5 bits, so
      // mask 0x2B is written as 3, 1, 5. Smaller masks go in a 4-bit field that read parses as 3
      // bits and a zero flag.
      if(BitUtil.bitLength(v)>3){
        os.write(v,3);
        os.write(1,1);
        os.write(v>>>3,5);
      }else os.write(v,4);
      // acc totals the set bits across all masks, and one 8-bit codebook index follows for each of
      // them.
      acc+=BitUtil.bitCount(b.zigzag[i]);
    }
    for(int i=0;i<acc;++i) os.write(b.huffmanLookup[i],8);
  }
  @Override Object read(final DecoderContext vc,final BitStream is) {
    int acc=0;
    final DecoderState b=new DecoderState(this);
    b.blockCount=is.read(24);
    b.dcPredictor=is.read(24);
    b.restartCounter=is.read(24)+1;
    b.scanStart=is.read(6)+1;
    b.bitBuffer=is.read(8);
    // Rejects the header before the mask loop would index zigzag past its end.
    if(b.scanStart>b.zigzag.length){
      release(b);
      return null;
    }
    for(int i=0;i<b.scanStart;++i){
      b.zigzag[i]=is.read(3);
      if(is.read(1)!=0) b.zigzag[i]|=is.read(5)<<3;
      acc+=BitUtil.bitCount(b.zigzag[i]);
    }
    // Rejects the header if the set bits need more codebook slots than huffmanLookup holds.
    if(acc>b.huffmanLookup.length){
      release(b);
      return null;
    }
    for(int i=0;i<acc;++i) b.huffmanLookup[i]=is.read(8);
    // The classification codebook and every stage codebook must be below vc.codebookCount, since
    // setup indexes vd.codebooks with them.
    if(b.bitBuffer>=vc.codebookCount){
      release(b);
      return null;
    }
    for(int i=0;i<acc;++i) if(b.huffmanLookup[i]>=vc.codebookCount){
      release(b);
      return null;
    }
    return b;
  }
  @Override Object setup(final DecodeState vd,final FrameInfo vi,final Object vc) {
    int acc=0;
    int acc_depth=0;
    final DecoderState b=(DecoderState)vc;
    final SceneState info=new SceneState(this);
    info.context=b;
    info.width=vi.mapping;
    info.height=b.scanStart;
    info.tiles=vd.codebooks;
    // The codebook picked by bitBuffer supplies classification entries, and its dimensions set how
    // many partitions one entry classifies.
    info.tile=vd.codebooks[b.bitBuffer];
    final int acc_dim=info.tile.dimensions;
    info.map=new int[info.height][];
    for(int j=0;j<info.height;++j){
      final int v=b.zigzag[j];
      final int n;
      // map[j] stays null for an empty mask. The decoders read map[j][s] only when bit s of that
      // mask is set, so they never touch a null row.
      if((n=BitUtil.bitLength(v))==0) continue;
      if(n>acc_depth) acc_depth=n;
      info.map[j]=new int[n];
      // Each set bit i takes the next codebook index in the order write stored them; for example,
      // mask 0b101 fills map[j][0] and map[j][2].
      for(int i=0;i<n;++i) if((v&1<<i)!=0) info.map[j][i]=b.huffmanLookup[acc++];
    }
    // rows is height raised to the classification codebook's dimensions, giving one row per
    // possible entry.
    info.rows=(int)Math.rint(Math.pow(info.height,acc_dim));
    info.depth=acc_depth;
    info.cells=new int[info.rows][];
    // Each row holds the base-height digits of its index, most significant first. With height 3
    // and 2 dimensions, rows is 9; row 7 gives step 3, digit 2, remainder 1, then digit 1, so
    // cells[7] is {2,1}.
    for(int i=0;i<info.rows;++i){
      int row=i;
      int step=info.rows/info.height;
      info.cells[i]=new int[acc_dim];
      for(int j=0;j<acc_dim;++j){
        int c=row/step;
        row-=c*step;
        step/=info.height;
        info.cells[i][j]=c;
      }
    }
    return info;
  }
  /**
   * Both hooks do nothing, so a state that read rejects is simply dropped.
   */
  @Override void release(final Object i) {}
  @Override void prepare(final Object i) {}
  /**
   * These scratch classification buffers, one per channel, are shared by every call; the
   * synchronized decoders keep calls from overlapping on them.
   */
  private static int[][][] partitionBuffers=new int[2][][];
  static int[][] partitionBuffer=null;
  // submap 0 decodes with decodeVector, submap 1 with decodeAddVector
  static synchronized int decodeVectors(final ItemList vb,final Object vl,final float[][] in,final int ch,final int submap) {
    boolean bocks=DecoderContext.strictMode;
    final SceneState info=(SceneState)vl;
    final DecoderState b=info.context;
    final int partitionLength=b.restartCounter;
    final int dimension=info.tile.dimensions;
    // partitions counts whole partitions between blockCount and dcPredictor. For example, 0 to
    // 1024 with length 32 gives 32 partitions, and with 4 dimensions that needs 8 classification
    // words.
    final int partitions=(b.dcPredictor-b.blockCount)/partitionLength;
    final int partitionWords=(partitions+dimension-1)/dimension;
    if(!bocks && partitionBuffers.length<ch) partitionBuffers=new int[ch][][];
    // A channel's buffer is kept when it is already long enough and replaced when it is missing or
    // shorter than partitionWords.
    for(int i=(bocks?partitionBuffers.length:0);i<ch;++i) if(bocks || partitionBuffers[i]==null || partitionBuffers[i].length<partitionWords) partitionBuffers[i]=new int[partitionWords][];
    for(int s=0;s<info.depth;++s){
      if(bocks) return 0;
      for(int p=0,k=0;p<partitions;){
        // Classifications are read only in stage 0, one entry per channel for each group of
        // dimension partitions; later stages reuse them from partitionBuffers.
        if(s==0) for(int j=0;j<ch;++j){
          int entry=info.tile.readEntry(vb.bits);
          // An entry outside the classification table ends decoding early.
          if(entry<0 || entry>=info.cells.length) return 0;
          partitionBuffers[j][k]=info.cells[entry];
          if(partitionBuffers[j][k]==null) return 0;
        }
        for(int i=0;i<dimension&&p<partitions;++i,++p){
          final int voffs=b.blockCount+p*partitionLength;
          for(int j=0;j<ch;++j){
            final int vqclass=partitionBuffers[j][k][i];
            // A partition is decoded in stage s only when bit s of its class mask is set; the
            // submap value then selects which codebook call is made.
            if((b.zigzag[vqclass]&1<<s)!=0){
              final int vqphrase=info.map[vqclass][s];
              final Codebook phrase=info.tiles[vqphrase];
              if(phrase!=null){
                if(submap==0){
                  // A -1 from the codebook stops the whole decode.
                  if(phrase.decodeVector(in[j],voffs,vb.bits,partitionLength)==-1) return 0;
                }else if(submap==1){
                  if(phrase.decodeAddVector(in[j],voffs,vb.bits,partitionLength)==-1) return 0;
                }
              }
            }
          }
        }
        ++k;
      }
    }
    return 0;
  }
  static synchronized int decodeVectorsFlat(final ItemList vb,final Object vl,final float[][] in,final int samples) {
    final SceneState info=(SceneState)vl;
    final DecoderState b=info.context;
    final int partitionLength=b.restartCounter;
    final int dimension=info.tile.dimensions;
    final int partitions=(b.dcPredictor-b.blockCount)/partitionLength;
    final int partitionWords=(partitions+dimension-1)/dimension;
    // There is a single shared buffer, grown only when shorter than partitionWords, and here one
    // classification entry covers all channels together.
    if(partitionBuffer==null || partitionBuffer.length<partitionWords)  partitionBuffer=new int[partitionWords][];
    for(int s=0;s<info.depth;++s){
      // k advances once per group of dimension partitions, while p advances inside the group loop.
      for(int p=0,k=0;p<partitions;++k) {
        if(s==0) {
          int entry=info.tile.readEntry(vb.bits);
          if(entry<0 || entry>=info.cells.length) return 0;
          partitionBuffer[k]=info.cells[entry];
          if(partitionBuffer[k]==null) return 0;
        }
        for(int i=0;i<dimension&&(p<partitions);++i,++p) {
          final int voffs=b.blockCount+p*partitionLength;
          final int vqclass=partitionBuffer[k][i];
          if((b.zigzag[vqclass]&1<<s)!=0){
            final int vqphrase=info.map[vqclass][s];
            final Codebook phrase=info.tiles[vqphrase];
            // One call handles the partition for every array in `in` at offset voffs, with samples
            // passed through, and a -1 stops decoding.
            if(phrase!=null && (phrase.decodeAddVectors(in,voffs,samples,vb.bits,partitionLength)==-1)) return 0;
          }
        }
      }
    }
    return 0;
  }
  @Override int decodeSelected(final ItemList vb,final Object vl,final float[][] in,final int[] no,final int ch) {
    int nz=0;
    // Moves the channels whose no[i] is non-zero to the front of the caller's array in place. For
    // example, no {0,1,1} sets in[0]=in[1] and in[1]=in[2] with nz 2.
    for(int i=0;i<ch;++i) if(no[i]!=0) in[nz++]=in[i];
    // Only those nz channels are decoded, with submap 0.
    if(nz!=0) return decodeVectors(vb,vl,in,nz,0);
    return 0;
  }
}
