package QualeZo;

// Plain state holder bound to the codec that created it
class SceneState{

  SceneState(ResidueCodec residueCodec){
    owner = residueCodec;
  }
  final ResidueCodec owner;

  DecoderState context; 
  
  int width;
  int height; 
  int depth;

  Codebook[] tiles; 
  Codebook tile;  

  int[][] map; 
  int rows;
  int[][] cells;
  int cellCount;
  int cellSize;
  int cellLimit; 
}
