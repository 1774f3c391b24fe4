/*
 * One shared object that supplies all six report-screen string resources, each taken directly from
 * the matching Strings constant.
 */
package app.report

import app.res.Strings

data object DefaultReportResources : ReportResources {

    override val cancelLabelRes = Strings.CANCEL_LABEL_RES
    override val submitLabelRes = Strings.SUBMIT_LABEL_RES
    override val titleRes = Strings.TITLE_RES
    override val reasonsRes = Strings.REASONS_RES
    override val subtitleRes = Strings.SUBTITLE_RES
    override val footerRes = Strings.FOOTER_RES
}
