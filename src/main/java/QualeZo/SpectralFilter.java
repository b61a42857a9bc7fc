/*
 * Linear-prediction helper. filter scales the signal into a complex buffer, runs the Fft, swaps
 * the two halves and fits coefficients by Levinson recursion. designKernel turns coefficients into
 * a per-bin curve. init must run first, because it sets size and order and sizes the Fft to twice
 * size.
 */
package QualeZo;

class SpectralFilter {

  Fft fft=new Fft();
  int size;
  int order;

  /**
   * Builds autocorrelation lags order down to 0, then runs the Levinson–Durbin recursion into lpc
   * and returns the final prediction error.
   */
  static float levinsonSolve(float[] input, float[] lpc, int size, int order){

    float[] r=new float[order+1];
    float error;
    float[] outputR=r;

    // autocorrelation of the input
    for(int lag=order+1; lag--!=0; ){
      float acc=0;
      for(int i=lag; i<size; i++){
        acc+=input[i]*input[i-lag];
      }
      outputR[lag]=acc;
    }
    error=outputR[0];

    for(int step=0; step<order; step++){

      float reflectionCoefficient=-outputR[step+1];

      int sign=error>0?1:(error==0?0:-1);
      // Only an error of exactly zero stops the recursion early. lpc is then zeroed and 0
      // returned.
      if(sign==0){
        for(int i=0; i<order; i++){
          lpc[i]=0;
        }
        return (0);
      }
      sign=0;
      for(int i=sign; i<step; i++){
        reflectionCoefficient-=lpc[i]*outputR[step-i];
      }
      reflectionCoefficient/=error;
      lpc[step]=reflectionCoefficient;
      // Coefficients are updated in mirrored pairs (i, step-1-i). When step is odd, the unpaired
      // middle one is updated just below.
      for(int i=0; i<step/2; i++){
        float b=lpc[i];
        lpc[i]+=reflectionCoefficient*lpc[step-1-i];
        lpc[step-1-i]+=reflectionCoefficient*b;
      }
      if(step%2!=0){
        lpc[step/2]+=lpc[step/2]*reflectionCoefficient;
      }
      // Each step scales the error by (1 - k²), so |k| below 1 keeps it positive.
      error*=1.-reflectionCoefficient*reflectionCoefficient;
    }
    return (error);
  }

  float filter(float[] input, float[] coeffs){

    int n=size;

    float[] in=new float[n*2];

    // The scale 0.5/n also absorbs the Fft's lack of normalization.
    final float irscale=(float)(0.5/n);

    for(int i=0; i<n; i++){
      in[i*2]=input[i]*irscale;
      in[i*2+1]=0.f;
    }
    in[n*2-1]=input[n-1]*irscale;

    float acc=0;

    int n2=n*2;

    float[] work=in;

    fft.transform(in);

    // This swaps element i with element i+n for i from 0 to n-1, exchanging the two halves of the
    // 2n buffer.
    for(int i=0, j=(n2)/2; i<n2/2; ){
      float temp=work[i];
      work[i++]=work[j];
      work[j++]=temp;
    }

    // The full 2n buffer is passed as the size, so the autocorrelation spans both halves.
    acc=levinsonSolve(in, coeffs, n2, order);

    return (float)(acc);
  }

  void init(int size, int order){
    this.size=size;
    this.order=order;
    fft.init(size*2);
  }

  void reset(){
    fft.clear();
  }

  static float hypot(float re, float im){
    return (float)Math.sqrt(re*re+im*im);
  }

  void designKernel(float[] input, float[] coeffs, float damping){

    for(int i=0; i<size*2; i++){
      input[i]=0.f;
    }

    // A damping of zero returns the zeroed buffer and avoids dividing by zero below.
    if(damping==0){
      return;
    }

    for(int i=0; i<order; i++){
      input[i*2+1]=coeffs[i]/(4*damping);
      input[i*2+2]=-coeffs[i]/(4*damping);
    }

    fft.transform(input);

    int n2=size*2;
    float regularization=(float)(1./damping);

    input[0]=(float)(1./(input[0]*2+regularization));

    float b;
    for(int i=1; i<size; i++){
      // Bin i is combined with its mirror n2-i: their sum plus 1/damping and their difference give
      // a magnitude whose reciprocal is stored.
      b=(input[i]+input[n2-i])+regularization;
      input[i]=(float)(1./hypot(b, input[i]-input[n2-i]));
    }
  }
}
