package backend;

/**
 * Backend stand-in, pay and help: the help desk's support numbers
 * (help/Services/DownloadSupportDetails). Table "SupportDesk": one row per number (MobileNo),
 * kept by the operator.
 */
public final class PayHelpPart implements Backend.Part {

    @Override
    public void routes() {
        Backend.get("/web_Services/AppService.svc/DownloadSupportMember",
                r -> Backend.result("DownloadSupportMemberResult", Store.rows("SupportDesk")));
    }
}
