package unnamed;

import com.galvarex.app.widget.LineChart;

/**
 * Posted by LineChart after its first draw; scrolls the chart's scroll view to the given x.
 */
public final class LineChartScroller implements Runnable {
    private final LineChart chart;
    private final float scrollX;

    private LineChartScroller(LineChart chart, float scrollX) {
        this.chart = chart;
        this.scrollX = scrollX;
    }

    public static Runnable create(LineChart chart, float scrollX) {
        return new LineChartScroller(chart, scrollX);
    }

    @Override
    public void run() {
        LineChart.scrollChart(chart, scrollX);
    }
}
