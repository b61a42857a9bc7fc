/*
 * Runnable that downloads a URL into a file and hands the file to a FileCallback. run reports
 * stages to an optional ChunkSaveContext, copies each request header onto the connection, and
 * reuses the target file without reading the body when its length already matches the server's
 * content length; otherwise it deletes the file and streams the body into it in 4096-byte chunks.
 * A positive maxSize caps both the advertised length and the bytes actually read, and the
 * IOException it raises is caught, printed and turned into a progress reset. Each exit path closes
 * whichever streams were opened and ignores errors from close.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;

final class FileDownloader implements Runnable {
    /**
     * May be null. Each use on the main path checks it first, so a download runs the same way
     * without progress reporting.
     */
    final ChunkSaveContext listener;
    final String url;
    /**
     * Keys and values are cast to String when copied onto the connection, and the entry count is
     * the denominator of the header-stage progress.
     */
    final Map requestHeaders;
    final File targetFile;
    final FileCallback callback;
    /**
     * Zero or less turns off both size checks.
     */
    final int maxSize;
    /**
     * Filled once by the static initializer with 11 entries; run picks its status and error
     * message parts from it by index.
     */
    private static final String[] strings;

    /**
     * Only stores its arguments; nothing is opened until run.
     */
    FileDownloader(ChunkSaveContext listener, String url, Map requestHeaders, File targetFile, FileCallback callback, int maxSize) {
        this.listener = listener;
        this.url = url;
        this.requestHeaders = requestHeaders;
        this.targetFile = targetFile;
        this.callback = callback;
        this.maxSize = maxSize;
    }

    @Override
    public void run() {
        // The walk-through below follows Block.enabled being false.
        boolean flowFlag = Block.enabled;
        InputStream input = null;
        DataOutputStream output = null;
        ChunkSaveContext initialListener = this.listener;
        if (!flowFlag) {
            // Two status entries from the table are shown before any network work starts.
            if (initialListener != null) {
                this.listener.displaySavingString(strings[7]);
                initialListener = this.listener;
                initialListener.displayLoadingString(strings[2]);
            }
        } else {
            initialListener.displayLoadingString(strings[2]);
        }

        label1: {
            label2: {
                label3: {
                    try {
                        try {
                            // The buffer length caps the bytes taken by each read and written by
                            // each write.
                            byte[] buffer = new byte[4096];
                            URLConnection connection = new URL(this.url).openConnection();
                            float progress = 0.0F;
                            // The count is a float so the division below is not truncated: with 4
                            // headers the progress goes 25, 50, 75, 100. An empty map skips the
                            // loop, so the zero count is never divided by.
                            float headerCount = this.requestHeaders.entrySet().size();
                            Iterator iterator = this.requestHeaders.entrySet().iterator();
                            while (true) {
                                URLConnection activeConnection;
                                if (iterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    activeConnection = connection;
                                    if (!flowFlag) {
                                        activeConnection.setRequestProperty((String) entry.getKey(),
                                                (String) entry.getValue());
                                        ChunkSaveContext progressListener = this.listener;
                                        if (!flowFlag) {
                                            if (progressListener != null) {
                                                progressListener = this.listener;
                                                progressListener.setLoadingProgress((int) ((progress += 1.0F) / headerCount * 100.0F));
                                            }
                                        } else {
                                            progressListener.setLoadingProgress((int) ((progress += 1.0F) / headerCount * 100.0F));
                                        }

                                        if (!flowFlag) {
                                            continue;
                                        }

                                        activeConnection = connection;
                                    }
                                } else {
                                    activeConnection = connection;
                                }

                                // getInputStream sends the request with the headers already set,
                                // so every setRequestProperty call has to come before it.
                                input = activeConnection.getInputStream();
                                // getContentLength returns -1 when the server gives no length. The
                                // float copy feeds the percentage and the size check; the int copy
                                // feeds the reuse comparison.
                                float totalSize = connection.getContentLength();
                                int contentLength = connection.getContentLength();
                                FileDownloader self = this;
                                if (!flowFlag) {
                                    if (self.listener != null) {
                                        // The size is shown in millions of bytes: 2,500,000 shows
                                        // as 2.5.
                                        this.listener.displayLoadingString(String.format(strings[0], Float.valueOf(totalSize / 1000.0F / 1000.0F)));
                                    }

                                    self = this;
                                }

                                File target = self.targetFile;
                                label5: {
                                    if (!flowFlag) {
                                        if (!target.exists()) {
                                            break label5;
                                        }

                                        target = this.targetFile;
                                    }

                                    // Compares as -1, 0 or 1 for shorter, equal or longer. An
                                    // unknown length of -1 never equals an existing file's length,
                                    // so such a file is deleted and fetched again.
                                    long existingLength = target.length();
                                    long expectedLength = contentLength;
                                    int comparison = existingLength < expectedLength ? -1 : existingLength == expectedLength ? 0 : 1;
                                    if (!flowFlag) {
                                        // an existing file of the expected size is reused
                                        if (comparison == 0) {
                                            // The existing file goes to the callback, and the
                                            // break leaves the header loop. Control then reaches
                                            // the cleanup that closes the input stream and
                                            // returns; output is still null, so nothing was opened
                                            // for writing.
                                            this.callback.accept(this.targetFile);
                                            ChunkSaveContext doneListener = this.listener;
                                            if (!flowFlag) {
                                                if (doneListener == null) {
                                                    break;
                                                }

                                                doneListener = this.listener;
                                            }

                                            doneListener.resetProgress();
                                            break;
                                        }

                                        // On a length mismatch both lengths are printed and the
                                        // old file is deleted before it is rewritten.
                                        System.out.println(strings[1] + this.targetFile + strings[3] + contentLength + strings[5] + existingLength
                                                + strings[6]);
                                        this.targetFile.delete();
                                    }
                                }

                                // FileOutputStream creates the target or truncates it.
                                output = new DataOutputStream(new FileOutputStream(this.targetFile));
                                int tooLarge = this.maxSize;
                                if (!flowFlag) {
                                    // Advertised-length check: with maxSize 1,000,000 and a
                                    // content length of 1,200,000 the IOException is thrown before
                                    // any body byte is read. An unknown length of -1 passes here
                                    // and is left to the running check in the read loop.
                                    if (tooLarge > 0) {
                                        float limit = this.maxSize;
                                        tooLarge = totalSize > limit ? 1 : totalSize == limit ? 0 : -1;
                                        if (!flowFlag) {
                                            if (tooLarge > 0) {
                                                ChunkSaveContext failListener = this.listener;
                                                if (!flowFlag) {
                                                    if (failListener != null) {
                                                        failListener = this.listener;
                                                        failListener.resetProgress();
                                                    }
                                                } else {
                                                    failListener.resetProgress();
                                                }

                                                throw new IOException(strings[9] + progress + strings[8] + this.maxSize + "");
                                            }

                                            tooLarge = 0;
                                        }
                                    } else {
                                        tooLarge = 0;
                                    }
                                }

                                while (true) {
                                    ChunkSaveContext doneListener;
                                    label7: {
                                        int read;
                                        // read returns -1 at end of stream; any other result is
                                        // counted, reported, checked against the limit and
                                        // written.
                                        if ((read = input.read(buffer)) >= 0) {
                                            progress += (float) read;
                                            FileDownloader owner = this;
                                            if (!flowFlag) {
                                                doneListener = owner.listener;
                                                if (flowFlag) {
                                                    break label7;
                                                }

                                                if (doneListener != null) {
                                                    // Percentage of the advertised length.
                                                    this.listener.setLoadingProgress((int) (progress / totalSize * 100.0F));
                                                }

                                                owner = this;
                                            }

                                            int overLimit = owner.maxSize;
                                            label8: {
                                                if (!flowFlag) {
                                                    if (overLimit <= 0) {
                                                        break label8;
                                                    }

                                                    float limit = this.maxSize;
                                                    // The running check on bytes read also stops bodies
                                                    // whose length was unknown or understated. The chunk
                                                    // that crosses the limit is not written, because the
                                                    // check comes before the write.
                                                    overLimit = progress > limit ? 1 : progress == limit ? 0 : -1;
                                                }

                                                if (overLimit > 0) {
                                                    ChunkSaveContext failListener = this.listener;
                                                    if (!flowFlag) {
                                                        if (failListener != null) {
                                                            failListener = this.listener;
                                                            failListener.resetProgress();
                                                        }
                                                    } else {
                                                        failListener.resetProgress();
                                                    }

                                                    throw new IOException(strings[10] + progress + strings[4] + this.maxSize + "");
                                                }
                                            }

                                            output.write(buffer, 0, read);
                                            if (!flowFlag) {
                                                continue;
                                            }
                                        }

                                        // End of stream: the callback gets the file and then the
                                        // listener is reset. The output stream is closed only
                                        // afterwards, in the cleanup block that the following
                                        // break reaches.
                                        this.callback.accept(this.targetFile);
                                        doneListener = this.listener;
                                    }

                                    if (!flowFlag) {
                                        if (doneListener == null) {
                                            break label1;
                                        }

                                        doneListener = this.listener;
                                    }

                                    doneListener.resetProgress();
                                    break label3;
                                }
                            }

                            break label2;
                        } catch (Throwable error) {
                            error.printStackTrace();
                            if (this.listener != null) {
                                this.listener.resetProgress();
                            }

                            break label1;
                        }
                    } catch (Throwable failure) {
                        try {
                            InputStream closingInput = input;
                            if (!flowFlag) {
                                if (closingInput != null) {
                                    closingInput = input;
                                    closingInput.close();
                                }
                            } else {
                                closingInput.close();
                            }
                        } catch (IOException ignored) {
                        }

                        try {
                            DataOutputStream closingOutput = output;
                            if (!flowFlag) {
                                if (closingOutput != null) {
                                    closingOutput = output;
                                    closingOutput.close();
                                }
                            } else {
                                closingOutput.close();
                            }
                        } catch (IOException ignored) {
                        }

                        throw failure;
                    }
                }

                // Cleanup after a finished download with a listener present: each stream is closed
                // if it was opened, and close errors are ignored.
                try {
                    InputStream closingInput = input;
                    if (!flowFlag) {
                        if (closingInput != null) {
                            closingInput = input;
                            closingInput.close();
                        }
                    } else {
                        closingInput.close();
                    }
                } catch (IOException ignored) {
                }

                try {
                    DataOutputStream closingOutput = output;
                    if (!flowFlag) {
                        if (closingOutput == null) {
                            return;
                        }

                        closingOutput = output;
                    }

                    closingOutput.close();
                } catch (IOException ignored) {
                }

                return;
            }

            // Cleanup after reusing an existing file; only the input stream was opened.
            try {
                InputStream closingInput = input;
                if (!flowFlag) {
                    if (closingInput != null) {
                        closingInput = input;
                        closingInput.close();
                    }
                } else {
                    closingInput.close();
                }
            } catch (IOException ignored) {
            }

            try {
                DataOutputStream closingOutput = output;
                if (!flowFlag) {
                    if (closingOutput == null) {
                        return;
                    }

                    closingOutput = output;
                }

                closingOutput.close();
            } catch (IOException ignored) {
            }

            return;
        }

        // Cleanup after an error, or after a finished download with no listener.
        try {
            InputStream closingInput = input;
            if (!flowFlag) {
                if (closingInput != null) {
                    closingInput = input;
                    closingInput.close();
                }
            } else {
                closingInput.close();
            }
        } catch (IOException ignored) {
        }

        try {
            DataOutputStream closingOutput = output;
            if (!flowFlag) {
                if (closingOutput == null) {
                    return;
                }

                closingOutput = output;
            }

            closingOutput.close();
        } catch (IOException ignored) {
        }
    }

    static {
        // decodes the string table with a rotating XOR key
        String[] table = new String[11];
        String[] target = table;
        int index = 0;
        String encoded = "";
        int nextCase = -1;
        // Each pass of this loop decodes one entry in place and stores it at index. The switch
        // then sets the next index and case, so entries fill slots 0 through 10 in order, and case
        // 9 publishes the finished table to strings.
        decode: while (true) {
            int caseId = nextCase;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int position = 0;
            int end = length;
            char[] buffer = chars;
            int skipDecode;
            // skipDecode starts at 0 only for one-character entries. For other lengths the end
            // test runs first and sets it to 0 while characters remain.
            if (length == 1) {
                skipDecode = 0;
            } else {
                skipDecode = 1;
            }

            while (true) {
                if (skipDecode == 0) {
                    char[] work = buffer;
                    int slot = position;
                    while (true) {
                        char ch = work[slot];
                        int key;
                        // The key depends on the position modulo 5, so it repeats every five
                        // characters.
                        switch (position % 5) {
                            case 0:
                                key = 45;
                                break;
                            case 1:
                                key = 68;
                                break;
                            case 2:
                                key = 112;
                                break;
                            case 3:
                                key = 36;
                                break;
                            default:
                                key = 10;
                                break;
                        }

                        work[slot] = (char) (ch ^ key);
                        position++;
                        // end is nonzero whenever this block runs, so each pass handles one
                        // character and then returns to the end test.
                        if (end != 0) {
                            break;
                        }

                        work = buffer;
                        slot = end;
                    }

                    skipDecode = 1;
                    continue;
                }

                if (end <= position) {
                    // intern returns the pooled copy, so equal decoded entries share one String.
                    String decoded = new String(buffer).intern();
                    switch (caseId) {
                        case 0:
                            target[index] = decoded;
                            target = table;
                            index = 2;
                            encoded = "";
                            nextCase = 1;
                            continue decode;
                        case 1:
                            target[index] = decoded;
                            target = table;
                            index = 3;
                            encoded = "";
                            nextCase = 2;
                            continue decode;
                        case 2:
                            target[index] = decoded;
                            target = table;
                            index = 4;
                            encoded = "";
                            nextCase = 3;
                            continue decode;
                        case 3:
                            target[index] = decoded;
                            target = table;
                            index = 5;
                            encoded = "";
                            nextCase = 4;
                            continue decode;
                        case 4:
                            target[index] = decoded;
                            target = table;
                            index = 6;
                            encoded = "";
                            nextCase = 5;
                            continue decode;
                        case 5:
                            target[index] = decoded;
                            target = table;
                            index = 7;
                            encoded = "";
                            nextCase = 6;
                            continue decode;
                        case 6:
                            target[index] = decoded;
                            target = table;
                            index = 8;
                            encoded = "";
                            nextCase = 7;
                            continue decode;
                        case 7:
                            target[index] = decoded;
                            target = table;
                            index = 9;
                            encoded = "";
                            nextCase = 8;
                            continue decode;
                        case 8:
                            target[index] = decoded;
                            target = table;
                            index = 10;
                            encoded = "";
                            nextCase = 9;
                            continue decode;
                        case 9:
                            target[index] = decoded;
                            strings = table;
                            break decode;
                        default:
                            target[index] = decoded;
                            target = table;
                            index = 1;
                            encoded = "";
                            nextCase = 0;
                            continue decode;
                    }
                }

                skipDecode = 0;
            }
        }
    }
}
