/*
 * Times nested, named sections by keeping parallel stacks of full section paths and their start
 * times, which push grows and pop shrinks. Each pop adds the elapsed nanoseconds to a total keyed
 * by that path. getResults turns the totals under one path into percentages for its direct
 * children, then decays every total. When the game settings ask for timings, push also measures
 * two spans between pairs of names from the string table.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Profiler
{
    /**
     * Kept the same length as sectionStartTimes; entry i there is the start time of path i here.
     */
    private final List sectionNames = new ArrayList();

    private final List sectionStartTimes = new ArrayList();

    public boolean enabled = false;

    private String currentSection = "";

    /**
     * Accumulated nanoseconds per full section path; pop adds to these and getResults decays them.
     */
    private final Map totals = new HashMap();

    public boolean defaultEnabled = true;

    /**
     * Fields initialize in declaration order, so defaultEnabled is already true here and a new
     * profiler starts active.
     */
    private boolean active = this.defaultEnabled;

    /**
     * Zero means no span is open; push stores a start time here and clears it once the matching
     * end name arrives.
     */
    private long pendingStartNanos = 0L;

    public long elapsedNanos = 0L;

    private long pendingTickStartNanos = 0L;

    public long tickNanos = 0L;

    private static final String[] strings;

    static
    {
        String[] encoded = new String[] {"", "", "", "", "", "", "", "", "", ""};
        strings = new String[encoded.length];

        for (int index = 0; index < encoded.length; index++)
        {
            strings[index] = decode(encoded[index]);
        }
    }

    /**
     * Reverses the XOR obfuscation applied to the string table
     */
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();

        for (int index = 0; index < chars.length; index++)
        {
            int key;

            // The key repeats every five characters and is chosen by position; index 7 gives 7 % 5
            // = 2 and uses 115.
            switch (index % 5)
            {
                case 0:
                    key = 84;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 115;
                    break;
                case 3:
                    key = 38;
                    break;
                default:
                    key = 24;
                    break;
            }

            chars[index] = (char)(chars[index] ^ key);
        }

        return new String(chars).intern();
    }

    public void reset()
    {
        this.totals.clear();
        this.currentSection = "";
        this.sectionNames.clear();
        this.active = this.defaultEnabled;
    }

    public void push(String sectionName)
    {
        if (RenderConfig.getGameSettings().profileTimings)
        {
            // A span starts only when none is pending, so a repeated start name before the end
            // keeps the first start time.
            if (this.pendingStartNanos == 0L && sectionName.equals(strings[2]))
            {
                this.pendingStartNanos = System.nanoTime();
            }

            if (this.pendingStartNanos != 0L && sectionName.equals(strings[3]))
            {
                this.elapsedNanos = System.nanoTime() - this.pendingStartNanos;
                this.pendingStartNanos = 0L;
            }

            if (this.pendingTickStartNanos == 0L && sectionName.equals(strings[4]))
            {
                this.pendingTickStartNanos = System.nanoTime();
            }

            if (this.pendingTickStartNanos != 0L && sectionName.equals(strings[5]))
            {
                this.tickNanos = System.nanoTime() - this.pendingTickStartNanos;
                this.pendingTickStartNanos = 0L;
            }
        }

        // Both flags must hold; pop checks the same pair, so pushes and pops made with either flag
        // off are skipped together.
        if (this.active && this.enabled)
        {
            if (this.currentSection.length() > 0)
            {
                this.currentSection = this.currentSection + "";
            }

            this.currentSection += sectionName;
            this.sectionNames.add(this.currentSection);
            this.sectionStartTimes.add(Long.valueOf(System.nanoTime()));
        }
    }

    public void pop()
    {
        if (this.active && this.enabled)
        {
            long now = System.nanoTime();
            // Requires a matching push made while recording; on an empty stack the index -1 makes
            // remove throw IndexOutOfBoundsException.
            long startTime = ((Long)this.sectionStartTimes.remove(this.sectionStartTimes.size() - 1)).longValue();
            this.sectionNames.remove(this.sectionNames.size() - 1);
            long elapsed = now - startTime;

            if (this.totals.containsKey(this.currentSection))
            {
                this.totals.put(this.currentSection, ((Long)this.totals.get(this.currentSection)).longValue() + elapsed);
            }
            else
            {
                this.totals.put(this.currentSection, Long.valueOf(elapsed));
            }

            // Any section over 100,000,000 ns is logged in milliseconds; for example, 150,000,000
            // ns prints 150.0.
            if (elapsed > 100000000L)
            {
                System.out.println(strings[9] + this.currentSection + strings[8] + (double)elapsed / 1000000.0D + strings[7]);
            }

            // Restores the parent path from the new stack top, or the empty root path once every
            // section is closed.
            if (!this.sectionNames.isEmpty())
            {
                this.currentSection = (String)this.sectionNames.get(this.sectionNames.size() - 1);
            }
            else
            {
                this.currentSection = "";
            }
        }
    }

    public List getResults(String sectionName)
    {
        this.active = this.defaultEnabled;

        if (!this.active)
        {
            return new ArrayList(Arrays.asList(new ProfilerResult[] {new ProfilerResult(strings[1], 0.0D, 0.0D)}));
        }
        else if (!this.enabled)
        {
            return null;
        }
        else
        {
            long rootTotal = this.totals.containsKey(strings[1]) ? ((Long)this.totals.get(strings[1])).longValue() : 0L;
            // A missing section gives -1, which can never raise childTotal below.
            long sectionTotal = this.totals.containsKey(sectionName) ? ((Long)this.totals.get(sectionName)).longValue() : -1L;
            ArrayList results = new ArrayList();

            if (sectionName.length() > 0)
            {
                sectionName = sectionName + "";
            }

            long childTotal = 0L;
            Iterator keyIterator = this.totals.keySet().iterator();

            while (keyIterator.hasNext())
            {
                String key = (String)keyIterator.next();

                // Sums the keys that extend sectionName and pass the same indexOf test used below
                // to pick the listed entries.
                if (key.length() > sectionName.length() && key.startsWith(sectionName) && key.indexOf("", sectionName.length() + 1) < 0)
                {
                    childTotal += ((Long)this.totals.get(key)).longValue();
                }
            }

            float measuredChildTotal = childTotal;

            // The section's own total becomes the 100% base when it exceeds its children. For
            // example, a section of 50 ns with children of 30 and 10 gives childTotal 50, so the
            // 30 ns child shows 60% and the 10 ns gap becomes a strings[0] entry at 20%.
            if (childTotal < sectionTotal)
            {
                childTotal = sectionTotal;
            }

            if (rootTotal < childTotal)
            {
                rootTotal = childTotal;
            }

            keyIterator = this.totals.keySet().iterator();

            while (keyIterator.hasNext())
            {
                String key = (String)keyIterator.next();

                if (key.length() > sectionName.length() && key.startsWith(sectionName))
                {
                    int separatorIndex = key.indexOf("", sectionName.length() + 1);

                    if (separatorIndex < 0)
                    {
                        long time = ((Long)this.totals.get(key)).longValue();
                        double sectionPercent = (double)time * 100.0D / (double)childTotal;
                        double totalPercent = (double)time * 100.0D / (double)rootTotal;
                        String name = key.substring(sectionName.length());
                        results.add(new ProfilerResult(name, sectionPercent, totalPercent));
                    }
                }
            }

            keyIterator = this.totals.keySet().iterator();

            /*
             * Decay all totals
             */
            while (keyIterator.hasNext())
            {
                String key = (String)keyIterator.next();
                Map totalsMap = this.totals;
                // Integer decay by 999/1000 happens after the percentages are taken; 1000 becomes
                // 999, and a total of 1 becomes 0.
                totalsMap.put(key, Long.valueOf(((Long)this.totals.get(key)).longValue() * 999L / 1000L));
            }

            if (childTotal > measuredChildTotal)
            {
                results.add(new ProfilerResult(strings[0], (childTotal - measuredChildTotal) * 100.0D / (double)childTotal, (childTotal - measuredChildTotal) * 100.0D / (double)rootTotal));
            }

            Collections.sort(results);
            // Inserted after sorting, so the section itself always heads the list at 100% and the
            // rest follow ProfilerResult's natural order.
            results.add(0, new ProfilerResult(sectionName, 100.0D, (double)childTotal * 100.0D / (double)rootTotal));
            return results;
        }
    }

    public void switchSection(String sectionName)
    {
        // Closes the current section and opens a sibling under the same parent; push and pop still
        // check enabled themselves.
        if (this.active)
        {
            this.pop();
            this.push(sectionName);
        }
    }

    public String getCurrentSection()
    {
        // Reads the stack top rather than currentSection, falling back to strings[6] when no
        // section is open.
        return this.sectionNames.size() == 0 ? strings[6] : (String)this.sectionNames.get(this.sectionNames.size() - 1);
    }
}
