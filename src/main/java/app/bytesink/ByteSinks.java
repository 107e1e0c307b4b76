/*
 * Collects byte chunks and turns them into a SinkResult. create returns a sink that joins the raw
 * bytes when the type is 2, and a sink that decodes the bytes as UTF-8 text for any other type.
 * Callers append chunks through the ByteSink interface and then call finish to get the combined
 * result. The text sink decodes every chunk on its own, so each chunk must hold only whole UTF-8
 * sequences.
 */
package app.bytesink;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.List;

class ByteSinks {
    /**
     * Only the exact value 2 selects the byte sink; 0, 1 or any other byte falls through to the
     * text sink.
     */
    static ByteSink create(byte type) {
        if (type == 2) {
            return new ByteArraySink();
        }
        return new Utf8Sink();
    }

    static class Utf8Sink implements ByteSink{
        private StringBuilder text = new StringBuilder();
        private static final ThreadLocal<CharsetEncoder> ENCODERS =
                new ThreadLocal<CharsetEncoder>(){
                    @Override
                    protected CharsetEncoder initialValue() {
                        CharsetEncoder result = Charset.forName("UTF8").newEncoder();
                        result.onMalformedInput(CodingErrorAction.REPORT);
                        result.onUnmappableCharacter(CodingErrorAction.REPORT);
                        return result;
                    }
                };
        /**
         * Decoders keep state and must not be shared across threads, so each thread gets its own;
         * REPORT makes bad bytes throw instead of being replaced.
         */
        private static final ThreadLocal<CharsetDecoder> DECODERS =
                new ThreadLocal<CharsetDecoder>() {
                    @Override
                    protected CharsetDecoder initialValue() {
                        CharsetDecoder result = Charset.forName("UTF8").newDecoder();
                        result.onMalformedInput(CodingErrorAction.REPORT);
                        result.onUnmappableCharacter(CodingErrorAction.REPORT);
                        return result;
                    }
                };

        private ByteBuffer pendingBuffer;

        private String decode2(byte[] bs) {
            try {
                ByteBuffer bb = ByteBuffer.wrap(bs);
                // decode(ByteBuffer) resets the decoder and treats the buffer as the whole input,
                // so nothing carries over between chunks, and a character split across two chunks
                // fails in both.
                return DECODERS.get().decode(bb).toString();
            } catch (CharacterCodingException e) {
                return null;
            }
        }

        @Override
        public boolean append(byte[] bs) {
            // A chunk that fails to decode is left out entirely: append returns false and the text
            // built so far stays unchanged.
            String str = decode2(bs);
            if (str != null) {
                text.append(str);
                return true;
            }
            return false;
        }

        @Override
        public SinkResult finish() {
            if (pendingBuffer != null) {
                return null;
            }
            return new SinkResult(text.toString());
        }
    }

    static class ByteArraySink implements ByteSink {
        private int size = 0;
        private List<byte[]> chunks = new ArrayList<>();

        @Override
        public boolean append(byte[] bs) {
            // The caller's array is stored, not copied, so changes the caller makes to it later
            // show up in finish.
            chunks.add(bs);
            size += bs.length;
            return true;
        }

        @Override
        public SinkResult finish() {
            // For example, chunks of 3 and 2 bytes give a size of 5; the first chunk is copied at
            // offset 0 and the second at offset 3.
            byte[] ret = new byte[size];
            int offset = 0;
            for (int i = 0; i < chunks.size(); i++) {
                byte[] chunk = chunks.get(i);
                System.arraycopy(chunk, 0, ret, offset, chunk.length);
                offset += chunk.length;
            }
            return new SinkResult(ret);
        }
    }

    interface ByteSink {
        boolean append(byte[] bs);
        SinkResult finish();
    }
}
